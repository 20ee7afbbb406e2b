/*
 * Mutable holder for one notification record, with six string fields and one boolean flag. Values
 * are set through either constructor or the setters and read back unchanged by the getters, with
 * no validation or conversion.
 */
package com.belrolin.storm.Object;

public class Notifications
{
    String id;
    String title;
    String body;
    String download;
    String read;
    /**
     * Defaults to false; neither constructor sets it, so only setOrderDesc changes it.
     */
    boolean orderDesc;
    String mydate;

    /**
     * Leaves every string field null and orderDesc false until the setters run.
     */
    public Notifications()
    {

    }

    /**
     * Fills five fields; mydate stays null and orderDesc stays false.
     */
    public Notifications(String id,String title, String body, String download, String read) {
        this.id=id;
        this.title = title;
        this.body = body;
        this.download = download;
        this.read = read;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id=id;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public boolean isOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(boolean orderDesc) {
        this.orderDesc=orderDesc;
    }

    public String getMydate() {
        return mydate;
    }

    public void setMydate(String mydate)
    {
        this.mydate=mydate;
    }
}
