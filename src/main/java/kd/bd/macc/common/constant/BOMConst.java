/*
 * String keys for a bill-of-materials form: operation names, header fields, two parallel entry
 * grids (entry and copentry) with their field keys, and the toolbar and button keys that add,
 * insert or delete rows in those grids. Every member is a static constant, so callers read them
 * directly and never create an instance.
 */
package kd.bd.macc.common.constant;

public class BOMConst {

	/**
	 * The six operation keys below are the same strings as the matching audit, save, delete,
	 * submit and unsubmit keys in ButtonOpConst, so an operation check matches whichever class
	 * supplies the key.
	 */
	public static final String OPERATION_AUDIT = "audit";
	public static final String OPERATION_SAVE = "save";
	public static final String OPERATION_DELETE = "delete";
	public static final String OPERATION_SUBMIT = "submit";
	public static final String OPERATION_UNAUDIT = "unaudit";
	public static final String OPERATION_UNSUBMIT = "unsubmit";
	public static final String PROP_CREATEORG = "createorg";
	public static final String PROP_CTRLSTRATEGY = "ctrlstrategy";
	public static final String PROP_NUMBER = "number";
	public static final String PROP_MASTERID = "masterid";
	public static final String PROP_AUXPROPERTY = "auxproperty";
	/**
	 * Key of the copentry grid; the PROP_COPENTRY keys that follow name fields on its rows and
	 * mirror the PROP_ENTRY field keys of the entry grid.
	 */
	public static final String PROP_COPENTRY = "copentry";
	public static final String PROP_COPENTRYINVALIDDATE = "copentryinvaliddate";
	public static final String PROP_COPENTRYMATERIAL = "copentrymaterial";
	public static final String PROP_COPENTRYTYPE = "copentrytype";
	public static final String PROP_COPENTRYUNIT = "copentryunit";
	public static final String PROP_COPENTRYVALIDDATE = "copentryvaliddate";
	public static final String PROP_COPENTRYAUXPROPERTY = "copentryauxproperty";
	public static final String PROP_COPENTRYVERSION = "copentryversion";
	/**
	 * Key of the main entry grid; each PROP_ENTRY key after it names a field read from or written
	 * to one row of this grid.
	 */
	public static final String PROP_ENTRY = "entry";
	public static final String PROP_ENTRYAUXPROPERTY = "entryauxproperty";
	public static final String PROP_ENTRYINVALIDDATE = "entryinvaliddate";
	public static final String PROP_ENTRYMATERIAL = "entrymaterial";
	public static final String PROP_ENTRYQTY = "entryqty";
	public static final String PROP_ENTRYQTYDENOMINATOR = "entryqtydenominator";
	public static final String PROP_ENTRYQTYNUMERATOR = "entryqtynumerator";
	public static final String PROP_ENTRYQTYTYPE = "entryqtytype";
	public static final String PROP_ENTRYSCRAPRATE = "entryscraprate";
	public static final String PROP_ENTRYTYPE = "entrytype";
	public static final String PROP_ENTRYUNIT = "entryunit";
	public static final String PROP_ENTRYVALIDDATE = "entryvaliddate";
	public static final String PROP_ENTRYVERSION = "entryversion";
	public static final String PROP_GROUP = "group";
	public static final String PROP_ISCOPRODUCT = "iscoproduct";
	public static final String PROP_MATERIAL = "material";
	/**
	 * "materialid" is a separate key from "material" above and from "masterid", so each must be
	 * used as written.
	 */
	public static final String PROP_MATERIALID = "materialid";
	public static final String PROP_CONFIGUREDCODE = "configuredcode";
	/**
	 * Row-level counterpart of the header key PROP_CONFIGUREDCODE; the header and the entry rows
	 * each carry their own value.
	 */
	public static final String PROP_ENTRYCONFIGUREDCODE = "entryconfiguredcode";
	public static final String PROP_STATUS = "status";
	public static final String PROP_TYPE = "type";
	public static final String PROP_VERSION = "version";
	public static final String PROP_YIELDRATE = "yieldrate";
	/**
	 * Toolbar item keys share the "acptbi_" prefix and come as a delete, new and insert triple for
	 * each of the two grids.
	 */
	public static final String TBI_COPENTRYDELETE = "acptbi_copentry_delete";
	public static final String TBI_COPENTRYNEW = "acptbi_copentry_new";
	public static final String TBI_COPENTRYINSERT = "acptbi_copentry_insert";
	public static final String TBI_ENTRYDELETE = "acptbi_entry_delete";
	public static final String TBI_ENTRYNEW = "acptbi_entry_new";
	public static final String TBI_ENTRYINSERT = "acptbi_entry_insert";
    /**
     * The copentry button operation keys do not share one pattern: the insert key is
     * "insertentry_cop", not "insertcopentry", so it must be matched literally.
     */
    public static final String OPR_BTN_NEWCOPENTRY = "newcopentry";
    public static final String OPR_BTN_INSERTCOPENTRY = "insertentry_cop";
    public static final String OPR_BTN_DELETECOPENTRY = "deletecopentry";
	public static final String PROP_PURPOSE = "purpose";
	/**
	 * 是否需要辅助属性
	 */
	public static final String PROP_ISBOMPAUXPMUST="isbompauxattmust";

	/**
	 * The private constructor is the only one, so the class cannot be instantiated from outside.
	 */
	private BOMConst() {
	}
}
