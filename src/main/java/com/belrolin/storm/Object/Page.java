/*
 * Mutable holder of five string fields, page_id, page_num, page_txt, page_part_id and part_name,
 * set through a constructor or setters and returned unchanged by getters. page_num is stored as
 * text, so this class does no numeric parsing or range check.
 */
package com.belrolin.storm.Object;

public class Page
{
       String page_id;
       String page_num;
       String page_txt;
       String page_part_id;
       /**
        * part_name is not a constructor parameter, so it stays null unless setPart_name is called.
        */
       String part_name;

       /**
        * Assigns the arguments as given, without null checks.
        */
       public Page(String page_id, String page_num, String page_txt, String page_part_id)
       {
              this.page_id = page_id;
              this.page_num = page_num;
              this.page_txt = page_txt;
              this.page_part_id = page_part_id;
       }

       /**
        * Leaves all five fields null until the setters run.
        */
       public Page()
       {
       }

       public String getPart_name() {
              return part_name;
       }

       public void setPart_name(String part_name) {
              this.part_name = part_name;
       }

       public String getPage_id()
       {
              return page_id;
       }

       public void setPage_id(String page_id)
       {
              this.page_id = page_id;
       }

       public String getPage_num()
       {
              return page_num;
       }

       public void setPage_num(String page_num)
       {
              this.page_num = page_num;
       }

       public String getPage_txt()
       {
              return page_txt;
       }

       public void setPage_txt(String page_txt)
       {
              this.page_txt = page_txt;
       }

       public String getPage_part_id()
       {
              return page_part_id;
       }

       public void setPage_part_id(String page_part_id)
       {
              this.page_part_id = page_part_id;
       }
}
