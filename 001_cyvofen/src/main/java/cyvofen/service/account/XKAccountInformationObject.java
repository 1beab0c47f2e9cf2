/*
 * Profile bean for one user as kept in account_information. Every field is a String except gender,
 * and no setter validates or reformats, so birthday and the two timestamps hold whatever text they
 * were given; a new instance has every field null.
 */
package cyvofen.service.account;

/**
 * 个人账户基本信息（表 account_information，对应服务端 UserInfo）
 */
public class XKAccountInformationObject {

	private String userId; // 用户id
	/**
	 * Only the avatar's address is held here, not the image.
	 */
	private String figureUrl; // 头像地址
	private String userName; // 用户名
	/**
	 * The table keeps the numeric value, which XKAccountUserGender.findByValue maps back, giving
	 * null for any code but 0 or 1.
	 */
	private XKAccountUserGender gender; // 性别
	private String birthday; // 生日
	private String mobileNum; // 手机号码
	private String telephone; // 电话
	private String qq; // QQ
	private String personName; // 真实姓名
	private String email; // 邮箱
	private String createTime; // 创建时间
	private String updateTime; // 更新时间
	private String memberCard; // 会员卡号

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getFigureUrl() {
		return figureUrl;
	}

	public void setFigureUrl(String figureUrl) {
		this.figureUrl = figureUrl;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public XKAccountUserGender getGender() {
		return gender;
	}

	public void setGender(XKAccountUserGender gender) {
		this.gender = gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getMobileNum() {
		return mobileNum;
	}

	public void setMobileNum(String mobileNum) {
		this.mobileNum = mobileNum;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getPersonName() {
		return personName;
	}

	public void setPersonName(String personName) {
		this.personName = personName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getMemberCard() {
		return memberCard;
	}

	public void setMemberCard(String memberCard) {
		this.memberCard = memberCard;
	}
}
