// Stand-in for the kd.bos platform: org views, from the bos_org_structure rows (org, view, parent).
package kd.bos.servicehelper.org;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.ORM;

public class OrgUnitServiceHelper {

    /** Org id -> parent org id (0 for none) of the orgs standing in the view. */
    private static Map<Long, Long> parents(String view) {
        Map<Long, Long> parents = new LinkedHashMap<>();
        for (DynamicObject row : ORM.table("bos_org_structure").values()) {
            if (view.equals(row.getString("view"))) {
                parents.put(row.getLong("org_id"), row.getLong("parent_id"));
            }
        }
        return parents;
    }

    public static List<Long> filterOrgDuty(List<Long> orgIds, String view) {
        Set<Long> inView = parents(view).keySet();
        return orgIds.stream().filter(inView::contains).collect(Collectors.toCollection(ArrayList::new));
    }

    public static List<Long> getAllOrg(String view) {
        return new ArrayList<>(parents(view).keySet());
    }

    public static List<Long> getAllOrgByViewId(long viewId, boolean includeDisabled) {
        return getAllOrg(String.valueOf(viewId));
    }

    public static List<Long> getAllSubordinateOrgs(long viewId, List<Long> orgIds, boolean includeSelf) {
        Map<Long, Long> parents = parents(String.valueOf(viewId));
        Set<Long> result = new LinkedHashSet<>(includeSelf ? orgIds : List.of());
        List<Long> level = new ArrayList<>(orgIds);
        while (!level.isEmpty()) {
            List<Long> next = new ArrayList<>();
            parents.forEach((org, parent) -> {
                if (level.contains(parent) && result.add(org)) {
                    next.add(org);
                }
            });
            level.clear();
            level.addAll(next);
        }
        return new ArrayList<>(result);
    }

    public static Map<Long, List<Long>> getAllSuperiorOrgs(String view, List<Long> orgIds) {
        Map<Long, Long> parents = parents(view);
        Map<Long, List<Long>> result = new HashMap<>();
        for (Long orgId : orgIds) {
            List<Long> chain = new ArrayList<>();
            for (Long parent = parents.get(orgId); parent != null && parent != 0L && !chain.contains(parent);
                parent = parents.get(parent)) {
                chain.add(parent);
            }
            result.put(orgId, chain);
        }
        return result;
    }
}
