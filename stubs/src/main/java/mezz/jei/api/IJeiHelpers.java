// Stand-in for JEI 4's IJeiHelpers.
package mezz.jei.api;

public interface IJeiHelpers {

    IGuiHelper getGuiHelper();
}
