/*
 * Persisted record identifying one manual by model, revision and language, stored through Sugar
 * ORM's SugarRecord base class.
 */
package it.valsavik.ambrogiocore.application.model;

import com.orm.SugarRecord;

public class Manual extends SugarRecord<Manual> {
    public String lang;
    public int revision;
    public String model;

    public Manual() {

    }

    public Manual(String model, int revision, String lang) {
        this.lang = lang;
        this.revision = revision;
        this.model = model;
    }
}
