// Stand-in for the kd.bos platform: a control of a form, with its key and visibility.
package kd.bos.form.control;

public class Control {
    private final String key;
    private boolean visible = true;

    public Control(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
