// Stand-in for the kd.bos platform: the values of a form.
package kd.bos.entity.datamodel;

public interface IDataModel {
    Object getValue(String name);
}
