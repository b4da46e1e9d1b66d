// Stand-in for the kd.bos platform: a plain form that a caller creates with its controls and model values.
package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.control.Control;

public class SimpleFormView implements IFormView {
    private final Map<String, Object> values;
    private final Map<String, Control> controls = new HashMap<>();

    public SimpleFormView(Map<String, Object> values, Control... controls) {
        this.values = values;
        for (Control control : controls) {
            this.controls.put(control.getKey(), control);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Control> T getControl(String key) {
        return (T)controls.get(key);
    }

    /** Nothing is drawn here, so there is nothing to refresh. */
    @Override
    public void updateView(String key) {
    }

    @Override
    public IDataModel getModel() {
        return values::get;
    }

    @Override
    public void setVisible(Boolean visible, String... keys) {
        for (String key : keys) {
            controls.get(key).setVisible(visible);
        }
    }
}
