package com.belrolin.storm.Object;

/**
 * One part of the novel; stored as JSON under SH_SECTION, so field names are part of saved data.
 */
public class Section
{
    /**
     * id is a String, so the saved JSON holds "\"id\":\"2\"" with quotes, as AppStartTest checks.
     */
    String id;
    String name;
    /**
     * order has no getter here but is still serialized, so renaming it changes the stored JSON.
     */
    String order;
    String pathSection;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setOrder(String order)
    {
        this.order = order;
    }

    public String getPathSection()
    {
        return pathSection;
    }

    public void setPathSection(String pathSection)
    {
        this.pathSection = pathSection;
    }
}
