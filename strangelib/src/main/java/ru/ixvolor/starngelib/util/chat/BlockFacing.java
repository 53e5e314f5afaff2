/*
 * Six block-relative sides, returned by BlockUtil.getActualFacing.
 */
package ru.ixvolor.starngelib.util.chat;

public enum BlockFacing {
    TOP, BOTTOM, LEFT, RIGHT, FRONT, BACK;

}
