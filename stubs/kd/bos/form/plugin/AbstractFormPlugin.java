// Stand-in for the kd.bos platform: the base of form plug-ins; no form events are raised here.
package kd.bos.form.plugin;

public abstract class AbstractFormPlugin {
}
