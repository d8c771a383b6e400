package it.valsavik.ambrogiolibrary.database.model;

/**
 * A user registration, one field per column of the registration table.
 */
public class UserRegistration_DAO {

    public String name;
    public String email;
    public String phone;
    public String address;
    public String city;
    public String country;
}
