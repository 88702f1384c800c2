/*
 * Common base type for the items calcolaEspressione pushes on its stack.
 */
package zallavo.IDTE.studi2016.motore.common;

class StackItem {

}
