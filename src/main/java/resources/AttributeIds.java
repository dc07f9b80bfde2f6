/*
 * Holds two constant int arrays of attribute ids, one for theme and one for style lookups.
 */
package resources;

public abstract class AttributeIds {

    public static final int[] themeAttributes = { 2130969120, 2130969495 };

    public static final int[] styleAttributes = { 16842931, 2130969131, 2130969132, 2130969133, 2130969182, 2130969192, 2130969193 };
}
