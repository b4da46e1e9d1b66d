/*
 * Fits the material version and auxiliary property fields of a form to the material chosen in its
 * model: each field is either shown and made mandatory, or hidden and made optional.
 */
package kd.bd.macc.common.utils;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.form.IFormView;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.FlexEdit;
import kd.bos.form.plugin.AbstractFormPlugin;

public class Util extends AbstractFormPlugin {

    /**
     * 控制物料版本和辅助属性是否可见及必录
     * @param view
     */
    public static void ctrlVerAndAuxpty(IFormView view) {
        DynamicObject material = (DynamicObject) view.getModel().getValue("material");
        // Nothing changes when no material is selected, so the fields keep their earlier state.
        if (material == null){
            return;
        }
        Boolean isenablematerialversion = material.getBoolean("isenablematerialversion");
        Boolean isaffectprice = false;
        DynamicObjectCollection auxptyentry = material.getDynamicObjectCollection("auxptyentry");
        // One price-affecting auxiliary property entry is enough; an empty entry collection leaves
        // auxpty hidden and optional.
        for (DynamicObject aux : auxptyentry) {
            if (aux.getBoolean("isaffectprice")){
                isaffectprice = true;
                break;
            }
        }
        view.setVisible(isenablematerialversion, "matversion");
        BasedataEdit matversion = view.getControl("matversion");
        matversion.setMustInput(isenablematerialversion);

        view.setVisible(isaffectprice, "auxpty");
        FlexEdit auxpty = view.getControl("auxpty");
        auxpty.setMustInput(isaffectprice);
    }
}
