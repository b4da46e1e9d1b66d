// Stand-in for the kd.bos platform: a flexible (aux property) field control.
package kd.bos.form.field;

public class FlexEdit extends FieldEdit {
    public FlexEdit(String key) {
        super(key);
    }
}
