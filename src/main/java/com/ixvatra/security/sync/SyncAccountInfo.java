/*
 * Plain holder of account profile strings, each exposed through a getter and setter that read or
 * write one field with no checks, and every field starts null. The phone and account-name
 * accessors are private, so code outside this class cannot reach those two values.
 */
package com.ixvatra.security.sync;

public final class SyncAccountInfo {

	/**
	 * Reads password2, because the field named password holds the account name instead.
	 */
	public String getPassword() {
		return password2;
	}

	public void setPassword(final String password) {
		this.password2 = password;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(final String birthday) {
		this.birthday = birthday;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(final String signature) {
		this.signature = signature;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	private String getPhone() {
		return phone;
	}

	private void setPhone(final String phone) {
		this.phone = phone;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(final String nickname) {
		this.nickname = nickname;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(final String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getToken() {
		return token;
	}

	public void setToken(final String token) {
		this.token = token;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(final String gender) {
		this.gender = gender;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(final String address) {
		this.address = address;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(final String region) {
		this.region = region;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(final String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * The account name is stored in the field called password, which is separate from the value
	 * getPassword returns.
	 */
	private String getAccountName() {
		return password;
	}

	private void setAccountName(final String accountName) {
		this.password = accountName;
	}

	private String phone;
	/**
	 * Backs the private account-name accessors, not getPassword or setPassword.
	 */
	private String password;
	private String nickname;
	private String avatarUrl;
	private String token;
	private String gender;
	private String address;
	private String region;
	private String deviceId;

	private String email;

	/**
	 * Backs getPassword and setPassword.
	 */
	private String password2;

	private String birthday;

	private String signature;
}
