/*
 * Groups four public int color fields, each given a fixed value by the no-argument constructor and
 * changeable afterwards.
 */
package app.brivatro.theme;

public class ThemeColors {

    public int colorPrimary;

    public int colorSecondary;

    public int colorAccent;

    public int colorShade;

    public ThemeColors() {
        colorPrimary = 0x54b87c;

        colorSecondary = 0xd0f03;

        colorAccent = 0xa98af6;

        colorShade = 0x29a;
    }
}
