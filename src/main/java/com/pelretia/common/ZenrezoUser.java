package com.pelretia.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

//The user of a user session; the SDK keeps it as JSON in its preferences
public final class ZenrezoUser {
    private String email;
    private String password;
    private boolean hashPassword;
    private String token;
    private String userId;
    private String name;
    private String surname;
    private String phone;
    private String gender;
    private String birthDate;
    private String country;
    private String language;

    public ZenrezoUser(String email, String password) {
        this.email = email;
        this.password = password;
    }

    //The user's key in the SDK, as an email session's is its email
    public String getIdentifier() {
        return email;
    }

    public String getEmail() {
        return email;
    }

    //The password as it is sent: its SHA-256 in hex when the caller asked for hashing
    public String getPasswordHash() {
        if (!hashPassword || password == null) return password;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setPasswordHash(String password) {
        this.password = password;
    }

    public void setHashPassword(boolean hashPassword) {
        this.hashPassword = hashPassword;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getPhone() {
        return phone;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCountry() {
        return country;
    }

    public String getLanguage() {
        return language;
    }

    //The same user: same credentials and profile, whatever token or id the server gave
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ZenrezoUser)) return false;
        ZenrezoUser u = (ZenrezoUser) o;
        return Objects.equals(email, u.email) && Objects.equals(getPasswordHash(), u.getPasswordHash())
                && Objects.equals(name, u.name) && Objects.equals(surname, u.surname) && Objects.equals(phone, u.phone)
                && Objects.equals(gender, u.gender) && Objects.equals(birthDate, u.birthDate)
                && Objects.equals(country, u.country) && Objects.equals(language, u.language);
    }

    @Override
    public int hashCode() {
        return Objects.hash(email, name, surname);
    }
}
