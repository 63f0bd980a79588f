package com.belsarex.tamilrasipalan.models;

public class MovieModel {


    /**
     * All fields stay null until their setters are called.
     */
    private String title;
    private String des;
    private String flag;

    /**
     * Accessor names differ from the fields: movie reads title, year reads des, image reads flag.
     */
    public String getMovie() {
        return title;
    }

    public void setMovie(String movie) {
        this.title = movie;
    }

    public String getYear() {
        return des;
    }

    public void setYear(String year) {
        this.des = year;
    }

    public String getImage() {
        return flag;
    }

    public void setImage(String image) {
        this.flag = image;
    }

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
