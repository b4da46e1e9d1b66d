package kd.bd.macc.common.helper;

import static kd.bd.macc.common.TestData.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bd.macc.common.TestData;
import kd.bos.dataentity.entity.DynamicObject;

class OrgHelperTest {

    @BeforeEach
    void setUp() {
        TestData.reset();
    }

    @Test
    void companyIsFoundThroughChainOfLegalEntities() {
        DynamicObject accounting = org("ACC", null, "10");
        DynamicObject legal = org("LEGAL", accounting);
        DynamicObject factory = org("FACTORY", legal);

        assertEquals(Map.of("id", id(accounting)), OrgHelper.getCompanyByOrgAndCorporation(id(factory)));
        List<Long> orgIds = new ArrayList<>(List.of(id(factory), id(accounting)));
        assertEquals(Map.of(id(factory), id(accounting), id(accounting), id(accounting)),
            OrgHelper.getCompanyByOrgAndCorporation(orgIds));
    }
}
