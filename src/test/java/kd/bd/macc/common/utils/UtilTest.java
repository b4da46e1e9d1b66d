/*
 * Checks that Util.ctrlVerAndAuxpty shows and requires the matversion and auxpty controls of a
 * form view according to the material in its values. A material with versions enabled and a
 * price-affecting aux-property entry turns both controls on. A material with neither turns them
 * off. With the material removed, the call leaves the controls as the previous call set them.
 */
package kd.bd.macc.common.utils;

import static kd.bd.macc.common.TestData.newObject;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.SimpleFormView;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.FlexEdit;

class UtilTest {

    @Test
    void materialVersionAndAuxPropertyControls() {
        DynamicObject material = newObject("bd_material", "isenablematerialversion", true);
        material.getDynamicObjectCollection("auxptyentry").addNew().set("isaffectprice", false);
        // Only this second entry affects price, and it is enough for auxpty to be shown and
        // required.
        material.getDynamicObjectCollection("auxptyentry").addNew().set("isaffectprice", true);
        // The map is wrapped in a HashMap because Map.of is immutable and the test later puts and
        // removes the material.
        Map<String, Object> values = new HashMap<>(Map.of("material", material));
        BasedataEdit matversion = new BasedataEdit("matversion");
        FlexEdit auxpty = new FlexEdit("auxpty");
        SimpleFormView view = new SimpleFormView(values, matversion, auxpty);

        Util.ctrlVerAndAuxpty(view);
        assertTrue(matversion.isVisible() && matversion.isMustInput());
        assertTrue(auxpty.isVisible() && auxpty.isMustInput());

        values.put("material", newObject("bd_material", "isenablematerialversion", false));
        Util.ctrlVerAndAuxpty(view);
        assertFalse(matversion.isVisible() || matversion.isMustInput());
        assertFalse(auxpty.isVisible() || auxpty.isMustInput());

        // no material: the controls stay as they are
        values.put("material", material);
        Util.ctrlVerAndAuxpty(view);
        values.remove("material");
        Util.ctrlVerAndAuxpty(view);
        assertTrue(matversion.isVisible() && auxpty.isMustInput());
    }
}
