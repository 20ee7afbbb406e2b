/*
 * Defines three public static string constants that other code can reference by name.
 */
package com.belrolin.storm.Object;

public class Const
{
    public static final String SH_SECTION = "SH_SECTION";
    public static final String SH_LAST_READ_SECTION = "LAST_READ_SECTION";
    public static final String PATH_DIR = "PATH_DIR";
}
