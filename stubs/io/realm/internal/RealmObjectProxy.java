// Stand-in for Realm (io.realm.internal.RealmObjectProxy): the generated proxy of a managed object.
// Nothing here makes proxies, so objects are never instances of it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
