/*
 * Sets up the app process and serves as a toolkit of static helpers for the rest of the program.
 * On start it records itself as the shared instance, loads bundled settings, resolves storage
 * folders, and writes default parameter files that later server lookups read. It also caches the
 * current user's avatar and hands out one SQLite helper per user id, building each schema from the
 * versioned SQLS groups. Its init and initService methods walk a class hierarchy by reflection and
 * fill annotated fields with strings, views, system services and shared service objects, and they
 * bind annotated methods as view listeners. Those helpers need onCreate to have run first, since
 * they reach resources through the stored instance.
 */
package cyvofen.frame;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

import cyvofen.service.AppConfig;
import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKBaseServiceSupport;
import cyvofen.service.common.service.XKSynchronizeService;
import cyvofen.service.common.sqlite.XKSyncEntity;
import cyvofen.service.common.thrift.XKBaseThriftSupport;

public class XKBaseApplication extends Application {

	/**
	 * Any object that offers findViewById can be passed to init; view and listener injection look
	 * their ids up through it.
	 */
	public static interface Finder {
		public <T extends View> T findViewById(int id);
	}

	/**
	 * Set at the start of onCreate; the static injection helpers read resources and system
	 * services through it, so they fail if called before then.
	 */
	private static XKBaseApplication xkApplication;
	/**
	 * Filled from the bundled config.properties in onCreate; it stays empty if that asset could
	 * not be read.
	 */
	private static final Properties CONFIG_PROPERTIES = new Properties();

	private static Bitmap userAvatarBitmap;
	private static String userAvatarBitmapUrl;
	static {
		// 通过反射把Patterns.WEB_URL改为忽略大小写并重新编译
		Pattern WEB_URL = Patterns.WEB_URL;
		// The change applies to the shared Patterns.WEB_URL object, so every matcher in the
		// process that uses it becomes case-insensitive; if reflection fails, the trace is printed
		// and the pattern keeps its old flags.
		try {
			Field f = Pattern.class.getDeclaredField("flags");
			f.setAccessible(true);
			f.set(WEB_URL, Pattern.CASE_INSENSITIVE);

			// Setting the flags alone does nothing until the private compile method rebuilds the
			// pattern.
			Method m = Pattern.class.getDeclaredMethod("compile");
			m.setAccessible(true);
			m.invoke(WEB_URL);
		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Process-wide cache keyed by support class name, so every injected field of the same support
	 * type receives the same instance.
	 */
	private static Map<String, XKBaseServiceSupport> supportMap = new HashMap<String, XKBaseServiceSupport>();

	/**
	 * Each inner array is one schema version, and the helper's version number is SQLS.length (2
	 * here). A new install runs every group in order, and an upgrade from version 1 runs only
	 * SQLS[1]; to change the schema, append a new group rather than editing an old one.
	 */
	protected static String[][] SQLS = new String[][] {
			new String[] { "create table if not exists user(id varchar, username varchar, password varchar, nickName varchar, loginTime varchar, passwordSaved varchar, accountStatus varchar, openIdType varchar)",
					"CREATE TABLE IF NOT EXISTS account_information(id varchar,figureUrl varchar,userName varchar,gender varchar,birthday varchar,phone varchar,telphone varchar,qq varchar,personName varchar,email varchar,createTime varchar,updateTime varchar)",
					"CREATE TABLE IF NOT EXISTS cloud_sync_operation(tableName varchar,recordId varchar,operationType varchar,opeartionTime varchar)",
					"CREATE TABLE XKConsultantTable(doctorId varchar,doctorName varchar,figureUrl varchar,hospitalId varchar,hospitalName varchar,departmentId varchar,departmentName varchar,jobTitle varchar,expertiseArea varchar,introduction varchar,mobileNum varchar,phoneNum varchar,caregiverType varchar)" },
			new String[] { "ALTER TABLE account_information ADD COLUMN memberCard varchar(64)",
					// 顺序不能变只能增加
					"ALTER TABLE XKConsultantTable ADD COLUMN sex varchar(16)", } };

	/**
	 * One helper per user id; access goes through the synchronized getSQLiteOpenHelper.
	 */
	protected Map<String, SQLiteOpenHelper> sqliteOpenHelperMap = new HashMap<String, SQLiteOpenHelper>();

	public static XKBaseApplication getInstance() {
		return xkApplication;
	}

	/**
	 * These three dialog factories return null in this class, so callers get null unless a
	 * subclass overrides them.
	 */
	public AlertDialog.Builder getAlertDialogBuilder(Context mContext) {
		return null;
	}

	public AlertDialog getAlertDialog(Context mContext) {
		return null;
	}

	public ProgressDialog getProgressDialog(Context mContext) {
		return null;
	}

	/**
	 * 置空缓存头像数据
	 */
	public static void emptyCacheAvatar() {
		userAvatarBitmap = null;
		userAvatarBitmapUrl = null;
	}

	/**
	 * 缓存当前头像
	 * 
	 * @param pBitmap
	 *            图片
	 * @param pUrl
	 *            图片地址
	 */
	public static void setCacheAvatar(Bitmap pBitmap, String pUrl) {
		// A URL equal to the cached one is ignored, and TextUtils.equals also treats two nulls as
		// equal. Call emptyCacheAvatar first to force a new bitmap in under the same URL.
		if (TextUtils.equals(pUrl, userAvatarBitmapUrl)) {
			Log.e("XKBaseApplication", "setCacheAvatar error 地址相同");
			return;
		}
		userAvatarBitmap = pBitmap;
		userAvatarBitmapUrl = pUrl;
	}

	/**
	 * 获取缓存的头像
	 */
	public static Bitmap getUserAvatarBitmap() {
		return userAvatarBitmap;
	}

	/**
	 * 获取缓存的头像的地址
	 */
	public static String getUserAvatarUrl() {
		return userAvatarBitmapUrl;
	}

	@Override
	public void onCreate() {
		// Must come first, because the static helpers and XKSyncEntity may reach the app through
		// getInstance.
		xkApplication = this;
		XKSyncEntity.init(this);
		String APP_FOLDER, CACHE_FOLDER, UPDATE_APK, APP_ID;
		try {
			InputStream cpis = getResources().getAssets().open(
					"config.properties");//打开并载入配置属性
			try {
				CONFIG_PROPERTIES.load(cpis);//文件配置读入到属性类里面
			} finally {
				cpis.close();
			}
			APP_FOLDER = CONFIG_PROPERTIES.getProperty("app.folder");
			CACHE_FOLDER = CONFIG_PROPERTIES.getProperty("app.folder.cache");
			UPDATE_APK = CONFIG_PROPERTIES.getProperty("app.name.apk.update");
			APP_ID = CONFIG_PROPERTIES.getProperty("app.id");
		} catch (IOException e) {
			e.printStackTrace();
			APP_FOLDER = "/cyvofen/one.app/";
			CACHE_FOLDER = "/cyvofen/one.app/cache";
			UPDATE_APK = "cyvofen.cdpm.patient";
			APP_ID = "";
		}
		// The configured folders are relative and are resolved under external storage; e.g.
		// app.folder "/x/" becomes the storage root followed by /x.
		APP_FOLDER = new File(Environment.getExternalStorageDirectory(),
				APP_FOLDER).getAbsolutePath();
		CACHE_FOLDER = new File(Environment.getExternalStorageDirectory(),
				CACHE_FOLDER).getAbsolutePath();
		
		// This reads the property again instead of using APP_ID, so after a failed load it is null
		// rather than the empty fallback.
		String appName = CONFIG_PROPERTIES.getProperty("app.id");
		XKBaseThriftSupport.initBaseArgs(this, appName);
		// AppConfig must hold the folders before readConfig and createParameterFiles run, because
		// createParameterFiles takes its target directory from AppConfig.getAppFolder().
		AppConfig.setAppFolder(APP_FOLDER);
		AppConfig.setCacheFolder(CACHE_FOLDER);
		AppConfig.setUpdateApkName(UPDATE_APK);
		AppConfig.setAppId(APP_ID);
		AppConfig.readConfig();//读取配置
		createParameterFiles();
		super.onCreate();
	}

	/**
	 * 读取config.properties 文件数据获取服务器
	 */
	public String getAppConfigServerURL() {
		// Reads the file that createParameterFiles seeds with "server=0" and picks a base URL from
		// the digit after the prefix. A missing file, a read error or an unknown digit all yield
		// the default address.
		File aNewFile = new File(AppConfig.getAppFolder() + "/"
				+ "config.properties");
		String SERVER_URL = "http://i.server.example";

		if (!aNewFile.exists()) {
			return SERVER_URL;//文件不存在，使用默认地址
		}

		FileReader fReader = null;
		BufferedReader bReader = null;
		try {
			fReader = new FileReader(aNewFile);
			bReader = new BufferedReader(fReader);
			String str = bReader.readLine();
			// Offsets 7 to 8 skip the seven characters of "server=", so "server=2" gives "2". Only
			// one character is read, and a line shorter than eight characters throws, which the
			// generic catch absorbs, leaving the default.
			String info = str.substring(7, 8);//只获取server=后的第一个参数
			if ("0".equals(info)) {
				SERVER_URL = "http://i.server.example";
			} else if ("2".equals(info)) {
				SERVER_URL = "http://ti2.server.example";
			} else if ("3".equals(info)) {
				SERVER_URL = "http://10.10.15.30:8080";
			} else {
				SERVER_URL = "http://i.server.example";//配置有误时使用默认地址
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (bReader != null) {
					bReader.close();
				}
				if (fReader != null) {
					fReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return SERVER_URL;

	}

	/**
	 * Creates the app folder and two parameter files only when they are absent, so values already
	 * on disk are never overwritten. config.properties gets "server=0", which
	 * getAppConfigServerURL reads as the default server; InformationConfig.properties gets "0".
	 */
	private void createParameterFiles() {
		String filePath = AppConfig.getAppFolder();
		// 文件路径
		String InformationConfig = filePath + "/"
				+ "InformationConfig.properties";
		String config = filePath + "/" + "config.properties";
		Log.i("config.properties path is", config);

		File filePathFile = new File(filePath);
		File configFile = new File(InformationConfig);
		File config1 = new File(config);
		// 如果路径不存在则需新建
		if (!filePathFile.exists()) {
			filePathFile.mkdirs();
		}
		if (!config1.exists()) {
			// 新建文件并打开
			try {
				config1.createNewFile();
				// The file was just created empty, so append mode simply writes from the start.
				FileOutputStream infos1 = new FileOutputStream(config1, true);
				// 向文件中写入文本
				String text1 = "server=0";
				byte[] datasByte1 = text1.getBytes("UTF-8");
				infos1.write(datasByte1);
				infos1.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (!configFile.exists()) {
			// 新建文件并打开
			try {
				configFile.createNewFile();
				FileOutputStream infos = new FileOutputStream(configFile, true);
				// 向文件中写入文本
				String text = "0";
				byte[] datasByte = text.getBytes("UTF-8");
				infos.write(datasByte);
				infos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public String getSDPath() {
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();
		}
		// Falls back to "/" when external storage is not mounted.
		return sdDir == null ? "/" : sdDir.toString();
	}

	/**
	 * Returns the cached helper for this user, or builds one whose database file is named after
	 * the user id. A null id uses the db.name property, and the helper is still cached under the
	 * null key.
	 */
	public synchronized SQLiteOpenHelper getSQLiteOpenHelper(String userId) {
		SQLiteOpenHelper sqliteOpenHelper = sqliteOpenHelperMap.get(userId);
		if (sqliteOpenHelper != null) {
			return sqliteOpenHelper;
		}

		String dbName = userId;
		if (dbName == null) {
			dbName = CONFIG_PROPERTIES.getProperty("db.name");
		}
		sqliteOpenHelper = new SQLiteOpenHelper(this, dbName, null, SQLS.length) {

			@Override
			public void onCreate(SQLiteDatabase db) {
				// A fresh database is treated as an upgrade from version 0, so every SQLS group
				// runs in order.
				onUpgrade(db, 0, SQLS.length);
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion,
					int newVersion) {
				// Runs the groups from oldVersion up to newVersion - 1; e.g. going from 1 to 2
				// executes only SQLS[1], the ALTER TABLE statements.
				for (int i = oldVersion; i < newVersion; i++) {
					for (String string : SQLS[i]) {
						db.execSQL(string);
					}
				}
			}

		};
		sqliteOpenHelperMap.put(userId, sqliteOpenHelper);

		return sqliteOpenHelper;
	}

	public static void init(Finder target, Class<?> onClazz) {
		init(target, onClazz, null);
	}

	/**
	 * An object implementing both listener interfaces is registered twice, once per interface, on
	 * every XKSynchronizeService in the list; other services are skipped. unstallSyncListener
	 * below reverses this with the same checks.
	 */
	public static void installSyncListener(Object o,
			List<XKBaseServiceSupport> serviceList) {
		if (o instanceof XKSynchronizeService.UpdateListener) {
			XKSynchronizeService.UpdateListener listener = (XKSynchronizeService.UpdateListener) o;
			for (XKBaseServiceSupport serviceSupport : serviceList) {
				if (serviceSupport instanceof XKSynchronizeService) {
					((XKSynchronizeService) serviceSupport)
							.addUpdateListener(listener);
				}
			}
		}
		if (o instanceof XKSynchronizeService.CommitListener) {
			XKSynchronizeService.CommitListener listener = (XKSynchronizeService.CommitListener) o;
			for (XKBaseServiceSupport serviceSupport : serviceList) {
				if (serviceSupport instanceof XKSynchronizeService) {
					((XKSynchronizeService) serviceSupport)
							.addCommitListener(listener);
				}
			}
		}
	}

	public static void unstallSyncListener(Object o,
			List<XKBaseServiceSupport> serviceList) {
		if (o instanceof XKSynchronizeService.UpdateListener) {
			XKSynchronizeService.UpdateListener listener = (XKSynchronizeService.UpdateListener) o;
			for (XKBaseServiceSupport serviceSupport : serviceList) {
				if (serviceSupport instanceof XKSynchronizeService) {
					((XKSynchronizeService) serviceSupport)
							.removeUpdateListener(listener);
				}
			}
		}
		if (o instanceof XKSynchronizeService.CommitListener) {
			XKSynchronizeService.CommitListener listener = (XKSynchronizeService.CommitListener) o;
			for (XKBaseServiceSupport serviceSupport : serviceList) {
				if (serviceSupport instanceof XKSynchronizeService) {
					((XKSynchronizeService) serviceSupport)
							.removeCommitListener(listener);
				}
			}
		}
	}

	/**
	 * Processes the target's own class, then each superclass in turn, stopping before onClazz.
	 * onClazz must therefore be the target's class or one of its superclasses, and its own members
	 * are not processed.
	 */
	public static void init(Finder target, Class<?> onClazz,
			List<XKBaseServiceSupport> serviceList) {

		// 顺着继承关系解析成员变量
		Class<?> targetClazz = target.getClass();
		while (targetClazz != onClazz) {
			fieldInject(target, targetClazz, serviceList);
			methodInject(target, targetClazz);
			targetClazz = targetClazz.getSuperclass();
		}
	}

	public static void initService(Object target) {
		initService(target, Object.class, null);
	}

	public static void initService(Object target, Class<?> onClazz,
			List<XKSynchronizeService> serviceList) {

		// 顺着继承关系解析成员变量
		Class<?> targetClazz = target.getClass();
		while (targetClazz != onClazz) {
			Field[] fields = targetClazz.getDeclaredFields();

			if (fields == null || fields.length == 0) {
				targetClazz = targetClazz.getSuperclass();
				continue;
			}
			for (Field field : fields) {
				Annotation[] annotations = field.getAnnotations();
				for (Annotation a : annotations) {
					if (a instanceof ServiceInject) {
						initSyncServiceInject(target, field,
								(ServiceInject) a, serviceList);
					}
				}
			}
			targetClazz = targetClazz.getSuperclass();
		}
	}

	private static void methodInject(Finder target, Class<?> targetClazz) {
		Method[] methods = targetClazz.getDeclaredMethods();
		if (methods == null || methods.length == 0) {
			return;
		}
		for (final Method method : methods) {
			ListenerInject lintenerInject = method
					.getAnnotation(ListenerInject.class);
			if (lintenerInject != null) {
				int viewId = lintenerInject.viewId();
				View view = target.findViewById(viewId);

				switch (lintenerInject.listenerType()) {
				case ON_CLICK:
					view.setOnClickListener(new SimpleListener(target, method));
					break;
				case ON_LONG_CLICK:
					view.setOnLongClickListener(new SimpleListener(target,
							method));
					break;
				case ON_ITEM_CLICK:
					((AdapterView<?>) view).setOnItemClickListener(new SimpleListener(
							target, method));
					break;
				case ON_ITEM_LONG_CLICK:
					((AdapterView<?>) view)
							.setOnItemLongClickListener(new SimpleListener(
									target, method));
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Handles only fields declared directly on targetClazz; the init loop supplies superclass
	 * fields. A field with several recognised annotations is processed once for each.
	 */
	private static void fieldInject(Finder target, Class<?> targetClazz,
			List<XKBaseServiceSupport> serviceList) {
		Field[] fields = targetClazz.getDeclaredFields();

		if (fields == null || fields.length == 0) {
			return;
		}

		for (Field field : fields) {
			Annotation[] annotations = field.getAnnotations();
			for (Annotation a : annotations) {
				if (a instanceof StringInject) {
					initStringInject(target, field, (StringInject) a);

				} else if (a instanceof ViewInject) {
					initViewInject(target, field, (ViewInject) a);

				} else if (a instanceof ServiceInject) {
					initServiceInject(target, field, (ServiceInject) a,
							serviceList);

				} else if (a instanceof InjectSystemService) {
					initSystemService(target, field, (InjectSystemService) a);
				}
			}
		}
	}

	private static void initStringInject(Finder target, Field field,
			StringInject stringInject) {

		// Only String fields are filled; a @StringInject field of another type is silently left
		// untouched.
		if (String.class.equals(field.getType())) {
			String string = XKBaseApplication.getInstance().getResources()
					.getString(stringInject.value());
			try {
				field.setAccessible(true);
				field.set(target, string);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static void initSystemService(Finder target, Field field,
			InjectSystemService injectSystemService) {
		String name = injectSystemService.value();
		// An empty annotation value falls back to the field name, e.g. a field named "vibrator"
		// receives getSystemService("vibrator").
		if ("".equals(name)) {
			name = field.getName();
		}
		try {
			field.setAccessible(true);
			field.set(
					target,
					XKBaseApplication.getInstance().getSystemService(
							name));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void initViewInject(Finder target, Field field,
			ViewInject viewInject) {
		int viewId = viewInject.value();
		// -1 means no id was given, so the id is looked up by field name, e.g. field "title"
		// resolves R.id.title in the app's package.
		if (viewId == -1) {
			viewId = xkApplication.getResources().getIdentifier(
					field.getName(), "id", xkApplication.getPackageName());

		}
		try {
			field.setAccessible(true);
			field.set(target, target.findViewById(viewId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Injects the field without collecting into a base-service list, then adds the result to
	 * serviceList only when it is a synchronizing service.
	 */
	private static void initSyncServiceInject(Object target, Field field,
			ServiceInject serviceInject, List<XKSynchronizeService> serviceList) {
		XKBaseServiceSupport support = initServiceInject(target, field,
				serviceInject, null);
		if (serviceList != null && support instanceof XKSynchronizeService) {
			serviceList.add((XKSynchronizeService) support);
		}
	}

	private static XKBaseServiceSupport initServiceInject(Object target,
			Field field, ServiceInject serviceInject,
			List<XKBaseServiceSupport> serviceList) {
		ServiceSupport serviceSupport = field.getType().getAnnotation(
				ServiceSupport.class);
		if (serviceSupport == null) {
			return null;
		}
		try {
			XKBaseServiceSupport support = null;

			field.setAccessible(true);
			support = getSupport(serviceSupport);
			if (serviceList != null && !serviceList.contains(support)) {
				serviceList.add(support);
			}
			field.set(target, support);
			return support;
		} catch (Exception e) {
			Log.e("initServiceInject", String.valueOf(e.getMessage()), e);
		}
		return null;
	}

	/**
	 * Creates the support class instance on first request through its no-argument constructor,
	 * then reuses it for every later request with the same class name.
	 */
	private static XKBaseServiceSupport getSupport(ServiceSupport serviceSupport)
			throws InstantiationException, IllegalAccessException,
			InvocationTargetException, NoSuchMethodException {
		String key = serviceSupport.support().getName();
		XKBaseServiceSupport support = supportMap.get(key);

		if (support == null) {
			support = serviceSupport.support().newInstance();
			supportMap.put(key, support);
		}

		return support;
	}
}
