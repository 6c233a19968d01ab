/*
 * Mutable tag record with public fields whose defaults are a placeholder name, a zero count, a
 * light color and an image URL.
 */
package com.ixrovel.themelibrary;

public class TagModel {
    public boolean isSelected = false;
    public String name = "Name";
    public String id;
    public String count = "0";
    public String color = "#C8EFED";
    public String imageUrl = "https://img.example/img/default/Notification/98407dc6-a992-47be-8a67-e4344ecd4355.png";


}
