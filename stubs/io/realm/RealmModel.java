// Stand-in for Realm (io.realm.RealmModel): marks a class Realm can store.
package io.realm;

public interface RealmModel {
}
