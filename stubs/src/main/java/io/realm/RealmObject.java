// Stand-in for Realm's RealmObject: the base class of stored model classes (no managed state
// here). Not the real library.
package io.realm;

public abstract class RealmObject {
}
