/*
 * Mutable holder with no validation: every field stays null until its setter runs, and the
 * package-private fields can also be read directly.
 */
package com.syromex.MashoorNaatain;

//One naat read from languages.json or from the favorites table
public class NaatsClass {

    String id;
    String title;
    String translation;

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

    public String gettitle() {
        return title;
    }

    public void settitle(String title) {
        this.title = title;
    }

    public String gettranslation() {
        return translation;
    }

    public void settranslation(String translation) {
        this.translation = translation;
    }
}
