package model;

/**
 * A contact as listed by the contact chooser: its id in ContactsContract.Contacts, as text, and its name.
 */
public final class ContactInfo {
    public String name;
    public String id;
}
