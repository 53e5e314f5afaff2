// Stand-in for JEI 4's IDrawable: nothing is drawn here.
package mezz.jei.api.gui;

public interface IDrawable {
}
