/*
 * A LockFreeQueue of ViewModelState values, built with false and adding nothing.
 */
package unnamed

class EmptyViewModel : LockFreeQueue<ViewModelState>(false)
