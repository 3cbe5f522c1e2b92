/*
 * Serializable holder for a contact name and a video path string.
 */
package app.model;

import java.io.Serializable;

public class Contact implements Serializable {

    public String name;

    public String videoPath;

}
