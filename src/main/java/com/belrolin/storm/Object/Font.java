package com.belrolin.storm.Object;

/**
 * A font choice: the sample text to draw and the file name under assets/fonts.
 */
public class Font
{
    int id;
    String txt;
    String font;

    /**
     * font is a file name, for example "qassam.ttf", the default the tests expect.
     */
    public Font(int id, String txt, String font)
    {
        this.id = id;
        this.txt = txt;
        this.font = font;
    }

    public String getTxt()
    {
        return txt;
    }

    public String getFont()
    {
        return font;
    }
}
