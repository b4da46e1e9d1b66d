/*
 * Tests CalcDimenHelper.getAffectAuxpty, which returns an auxiliary property id as a long only
 * when the material, given as an object or an id, uses auxiliary properties, and 0 otherwise.
 */
package kd.bd.macc.common.helper;

import static kd.bd.macc.common.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bd.macc.common.TestData;
import kd.bos.dataentity.entity.DynamicObject;

class CalcDimenHelperTest {
    private DynamicObject material;
    private DynamicObject auxpty;

    @BeforeEach
    void setUp() {
        TestData.reset();
        material = save("bd_material", "number", "M1", "isuseauxpty", true);
        auxpty = save("bd_auxproperty", "number", "AUX1");
    }

    @Test
    void auxPropertyAffectsCostWhenMaterialUsesAuxProperties() {
        assertSame(material, CalcDimenHelper.getMaterialById(id(material)));
        assertEquals(id(auxpty), CalcDimenHelper.getAffectAuxpty(id(material), auxpty));
        // The property may be a DynamicObject, a Long or a numeric String; the Integer 9 below is
        // not accepted and gives 0.
        assertEquals(7L, CalcDimenHelper.getAffectAuxpty(material, 7L));
        assertEquals(8L, CalcDimenHelper.getAffectAuxpty(material, "8"));
    }

    @Test
    void otherInputsGiveZero() {
        assertEquals(0L, CalcDimenHelper.getAffectAuxpty(material, 9));
        assertEquals(0L, CalcDimenHelper.getAffectAuxpty(null, 7L));
        // A material given as a String number, rather than an id or object, gives 0.
        assertEquals(0L, CalcDimenHelper.getAffectAuxpty("M1", 7L));
        // A non-numeric string is parsed rather than rejected, so it throws.
        assertThrows(NumberFormatException.class, () -> CalcDimenHelper.getAffectAuxpty(material, "x"));
        DynamicObject plain = save("bd_material", "number", "M2", "isuseauxpty", false);
        assertEquals(0L, CalcDimenHelper.getAffectAuxpty(id(plain), 7L));
    }
}
