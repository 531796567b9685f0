/*
 * Empty package-private class with no members or behaviour of its own.
 */
package m.tech.baseclean;

class MyApplication_ComponentTreeDeps {
}
