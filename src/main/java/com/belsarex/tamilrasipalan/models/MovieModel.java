/*
 * Plain data holder for an item's title, description and image, with a nested holder for one name;
 * each accessor only reads or writes its field, with no checks, so fields stay null until set.
 */
package com.belsarex.tamilrasipalan.models;

public class MovieModel {


    private String title;
    /**
     * Backs getDescription and setDescription, which use a different name than the field.
     */
    private String des;
    private String flag;

    /**
     * The image accessors read flag, the URL of the item's image.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return des;
    }

    public void setDescription(String description) {
        this.des = description;
    }

    public String getImage() {
        return flag;
    }

    public void setImage(String image) {
        this.flag = image;
    }

    /**
     * Static, so a Cast can be created without a MovieModel instance.
     */
    public static class Cast {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


}
