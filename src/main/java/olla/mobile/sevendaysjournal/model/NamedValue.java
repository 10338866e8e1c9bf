/*
 * Pairs a name with a value of any type, both fixed at construction.
 */
package olla.mobile.sevendaysjournal.model;

public class NamedValue {

    private String name;
    private Object value;

    public NamedValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
