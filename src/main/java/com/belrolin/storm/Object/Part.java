/*
 * Mutable holder for a part record with six string fields, including partOrder, which is kept as
 * text. Values are set through the five-argument constructor or the setters and read back
 * unchanged by the getters, with no parsing or validation.
 */
package com.belrolin.storm.Object;

public class Part
{
    String partNo;
    String partTitle;
    String partDesc;
    String partOrder;
    String partSecId;

    /**
     * pathPart is outside the five-argument constructor, so it stays null until setPathPart is
     * called.
     */
    String pathPart;

    public Part(String partNo, String partTitle, String partDesc, String partOrder, String partSecId)
    {
        this.partNo = partNo;
        this.partTitle = partTitle;
        this.partDesc = partDesc;
        this.partOrder = partOrder;
        this.partSecId = partSecId;
    }

    /**
     * Leaves all six fields null for later setter calls.
     */
    public Part()
    {

    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getPartTitle() {
        return partTitle;
    }

    public void setPartTitle(String partTitle) {
        this.partTitle = partTitle;
    }

    public String getPartDesc() {
        return partDesc;
    }

    public void setPartDesc(String partDesc) {
        this.partDesc = partDesc;
    }

    public String getPartOrder() {
        return partOrder;
    }

    public void setPartOrder(String partOrder) {
        this.partOrder = partOrder;
    }

    public String getPartSecId() {
        return partSecId;
    }

    public void setPartSecId(String partSecId) {
        this.partSecId = partSecId;
    }

    public String getPathPart()
    {
        return pathPart;
    }

    public void setPathPart(String pathPart)
    {
        this.pathPart = pathPart;
    }
}
