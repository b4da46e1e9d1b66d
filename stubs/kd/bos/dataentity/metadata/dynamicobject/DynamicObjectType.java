// Stand-in for the kd.bos platform: an entity type whose properties are those its objects set.
package kd.bos.dataentity.metadata.dynamicobject;

import java.util.LinkedHashSet;
import java.util.Set;

public class DynamicObjectType {
    private final String name;
    private final Set<String> properties = new LinkedHashSet<>();

    public DynamicObjectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The property name when an object of this type has set it, else null. */
    public String findProperty(String property) {
        return properties.contains(property) ? property : null;
    }

    public Set<String> getProperties() {
        return properties;
    }
}
