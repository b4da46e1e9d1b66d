// Stand-in for the kd.bos platform: a form as its plug-ins see it.
package kd.bos.form;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.control.Control;

public interface IFormView {
    <T extends Control> T getControl(String key);

    void updateView(String key);

    IDataModel getModel();

    void setVisible(Boolean visible, String... keys);
}
