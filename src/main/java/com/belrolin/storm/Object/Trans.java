/*
 * Mutable holder of three string ids, trans_section_id, trans_part_id and trans_page_id, which
 * only the three-argument constructor or the setters fill; the getters return them as stored.
 */
package com.belrolin.storm.Object;

public class Trans
{
    String trans_section_id;
    String trans_part_id;
    String trans_page_id;

    /**
     * With no no-argument constructor, every instance is built from three values, any of which may
     * still be null.
     */
    public Trans(String trans_section_id, String trans_part_id, String trans_page_id)
    {
        this.trans_section_id = trans_section_id;
        this.trans_part_id = trans_part_id;
        this.trans_page_id = trans_page_id;
    }

    public String getTrans_section_id()
    {
        return trans_section_id;
    }

    public void setTrans_section_id(String trans_section_id)
    {
        this.trans_section_id = trans_section_id;
    }

    public String getTrans_part_id()
    {
        return trans_part_id;
    }

    public void setTrans_part_id(String trans_part_id)
    {
        this.trans_part_id = trans_part_id;
    }

    public String getTrans_page_id()
    {
        return trans_page_id;
    }

    public void setTrans_page_id(String trans_page_id)
    {
        this.trans_page_id = trans_page_id;
    }
}
