// Adapter: the identity scope type, named as greenDAO's IdentityScopeType.
package c.a.a.a;

public enum d {
    Session
}
