/*
 * Defines no navigation actions: the constructor is private and the companion is empty.
 */
package login

class LoginPasswordFragmentDirections private constructor() {
  companion object
}
