/*
 * Data-less action with a protected constructor; LoginReducer handles it only through its fallback
 * branches.
 */
package login

class LoginSucceeded protected constructor() : LoginAction()
