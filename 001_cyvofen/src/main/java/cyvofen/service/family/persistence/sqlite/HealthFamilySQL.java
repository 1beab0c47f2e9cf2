/*
 * Holds the SQLite table name, its column names and the CREATE TABLE IF NOT EXISTS statement for
 * locally stored care-relation records. The String constants are spliced into CREATE_TABLE, so
 * renaming one changes the schema. IF NOT EXISTS lets the statement run again on a database that
 * already has the table.
 */
package cyvofen.service.family.persistence.sqlite;

public interface HealthFamilySQL {

	
   /**
    * folkId is not declared as a primary key or unique, so the table itself accepts several rows
    * with the same care-person ID.
    */
   public static final String TABLE_NAME = "healthFamilyInfoTable";
   // 关怀人唯一标识ID
   public static final String FOLK_ID = "folkId"; 
   // 关怀人I头像路径信息
   public static final String BIG_IMAGE_URL = "bigImageURL";
   // 关怀人昵称信息
   public static final String NICK_NAME = "nickname";
   // 关怀人账户信息
   public static final String ACCOUNT = "account";
   // 关怀人手机号信息
   public static final String MOBILE = "mobile";
   //关怀人邮箱信息
   public static final String EMAIL = "email";  
   // 关怀人区域代码信息
   public static final String DISTRICT_CODE = "districtCode";
   // 关怀人区域信息
   public static final String DISTRICT = "district";
   // 关怀人关怀关系确认状态
   public static final boolean IS_BOUND = false;
   // 关怀人是否有备录信息
   public static final boolean HAS_REMINDS = false;
   //自己关怀代码
   public static final String MY_CODE = "myCode";
   // 相互关怀代码
   public static final String FAMILY_CODE = "familyCode";
  // 关怀人未读消息信息
   public static final long UNREAD_MSG_NUM = 0;
   //我叫TA称呼代码
   public static final String CALL_ME ="callMe" ;
   //TA叫我称呼代码
   public static final String CALL_TA ="callTa" ;
   
   public static final long CREATE_TIME = 0;
   
   public static final String BIRTHDAY = "birthday" ; 
   
   
 // 创建表语句
 public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +
 		 TABLE_NAME + " ("
         + FOLK_ID + " varchar,"
         + BIG_IMAGE_URL + " varchar,"
         + NICK_NAME + " varchar,"
         + ACCOUNT + " varchar,"
         + MOBILE + " varchar,"
         + EMAIL + " varchar,"
         + DISTRICT_CODE + " varchar,"
         + DISTRICT + " varchar,"
         + "isBound" + " boolean,"
         + "hasReminds" + " boolean,"
         + MY_CODE + " varchar,"
         + FAMILY_CODE + " varchar,"
         + CALL_ME + " varchar,"
         + CALL_TA + " varchar," + "createTime" + " long,"
         + BIRTHDAY + " varchar )";
}
