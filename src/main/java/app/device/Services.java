/*
 * Exposes one shared implementation for each core utility interface as a constant of an interface,
 * so callers reach them as Services.fieldName without constructing anything. Each field pairs an
 * interface type from the coreutils module with a concrete class, and the types and behavior come
 * from those classes.
 */
package app.device;

import com.ralsavex.module.coreutils.interf.BitmapUtil;
import com.ralsavex.module.coreutils.interf.ClipboardUtil;
import com.ralsavex.module.coreutils.interf.CollectionUtil;
import com.ralsavex.module.coreutils.interf.ConcurrentHelper;
import com.ralsavex.module.coreutils.interf.DateUtil;
import com.ralsavex.module.coreutils.interf.DimenUtil;
import com.ralsavex.module.coreutils.interf.EnvironmentHelper;
import com.ralsavex.module.coreutils.interf.ExtrasReader;
import com.ralsavex.module.coreutils.interf.FileHelper;
import com.ralsavex.module.coreutils.interf.FileService;
import com.ralsavex.module.coreutils.interf.MapUtil;
import com.ralsavex.module.coreutils.interf.ParseUtil;
import com.ralsavex.module.coreutils.interf.PreferenceStorage;
import com.ralsavex.module.coreutils.interf.RomDetector;
import com.ralsavex.module.coreutils.interf.SoftInput;
import com.ralsavex.module.coreutils.interf.StringHelper;
import com.ralsavex.module.coreutils.interf.TextHelper;

@SuppressWarnings("unused")
public interface Services {

    /**
     * Like every field here, this is implicitly public static final and is built once when the
     * interface is first initialized, so every caller shares this single instance and its state.
     */
    EnvironmentHelper activityHelper = new DeviceEnvironment();

    CollectionUtil threadHelper = new CollectionUtilImpl();

    TextHelper viewHelper = new TextHelperImpl();

    BitmapUtil textHelper = new BitmapUtilImpl();

    DateUtil ioHelper = new DateUtilImpl();

    FileHelper fileHelper = new FileHelperImpl();

    FileService dialogHelper = new FileUtil();

    SoftInput imageLoader = new SoftInputImpl();

    DimenUtil permissionHelper = new DimenUtilImpl();

    StringHelper permissionCallback = new UrlHelper();

    ConcurrentHelper deviceHelper = new MainThreadExecutor();

    ParseUtil networkHelper = new ParseUtilImpl();

    MapUtil storageHelper = new MapUtilImpl();

    ExtrasReader jsonHelper = new ExtrasReaderImpl();

    ClipboardUtil keyboardHelper = new ClipboardUtilImpl();

    /**
     * Two instances of the same PreferenceStore type differ only by the boolean passed to the
     * constructor, true here and false in the next field, so callers choose that setting by
     * choosing the field.
     */
    PreferenceStorage filterHelper = new PreferenceStore(true);

    PreferenceStorage filterHelperAppend = new PreferenceStore(false);

    RomDetector timeHelper = new RomDetectorImpl();
}
