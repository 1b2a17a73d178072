/*
 * Describes each step of the registration flow as an enum entry that pairs a route string with a
 * function adding that step's destinations to a NavGraphBuilder. Callers pass a SectionOptions,
 * and each entry picks from it the shared view model, heading, NavController and callbacks it
 * needs. Most entries add one screen through singleScreen, whose content calls that screen with
 * the shared view model and next. ADDRESS, EmailAddress and Join hand off to their own section
 * builders. Every lambda reads its own entry's route, so the registered destination always matches
 * the enum entry.
 */
package com.veltara.authentication

import androidx.navigation.NavGraphBuilder
import com.veltara.authentication.registration.address.addressSection
import com.veltara.authentication.registration.dateofbirth.DateOfBirthScreen
import com.veltara.authentication.registration.email.emailSection
import com.veltara.authentication.registration.firstname.FirstNameScreen
import com.veltara.authentication.registration.join.joinSection
import com.veltara.authentication.registration.password.PasswordScreen
import com.veltara.authentication.registration.phonenumber.PhoneNumberScreen
import com.veltara.authentication.registration.secondname.SecondNameScreen
import com.veltara.authentication.registration.stayintheknow.StayInTheKnowScreen
import com.veltara.authentication.registration.username.UsernameScreen

/**
 * content does nothing until it is invoked with a builder, so self-references such as
 * FirstName.route inside it are read at call time, after the entry exists. Keep route strings
 * distinct, because each one is used as a destination route.
 */
internal enum class Section(
    val route: String,
    val content: (NavGraphBuilder, SectionOptions) -> Unit
) {
    /**
     * Single-screen entries build one destination via singleScreen and forward sectionOptions.next
     * as next. The screen calls it to advance.
     */
    FirstName(
        route = "first_name_screen",
        content = { navGraphBuilder, sectionOptions ->
            navGraphBuilder.singleScreen(
                route = FirstName.route,
                heading = sectionOptions.heading
            ) {
                // Every entry receives the same sectionOptions.sharedViewModel, so anything this
                // screen writes to it can be read by the sections registered after it.
                FirstNameScreen(
                    sharedViewModel = sectionOptions.sharedViewModel,
                    next = sectionOptions.next
                )
            }
        }
    ),
    /**
     * Same single-screen shape as FirstName. Only the route and the screen composable differ.
     */
    SecondName(
        route = "second_name_screen",
        content = { navGraphBuilder, sectionOptions ->
            navGraphBuilder.singleScreen(
                route = SecondName.route,
                heading = sectionOptions.heading
            ) {
                SecondNameScreen(
                    sharedViewModel = sectionOptions.sharedViewModel,
                    next = sectionOptions.next
                )
            }
        }
    ),
    DOB(
        route = "dob_screen",
        content = { navGraphBuilder, sectionOptions ->
            navGraphBuilder.singleScreen(
                route = DOB.route,
                heading = sectionOptions.heading
            ) {
                // The screen gets no NavController, so its only way forward is to call next.
                DateOfBirthScreen(
                    sharedViewModel = sectionOptions.sharedViewModel,
                    next = sectionOptions.next
                )
            }
        }
    ),
    /**
     * Unlike EmailAddress and Join, the address section needs a NavController.
     */
    ADDRESS(
        route = "address_section",
        content = { navGraphBuilder, sectionOptions ->
            navGraphBuilder.addressSection(
                route = ADDRESS.route,
                sharedViewModel = sectionOptions.sharedViewModel,
                navController = sectionOptions.navController,
                heading = sectionOptions.heading,
                next = sectionOptions.next
            )
        }
    ),
    PhoneNumber(
        route = "phone_number_screen",
        content = { navGraphBuilder, sectionOptions ->
            navGraphBuilder.singleScreen(
                route = PhoneNumber.route,
                heading = sectionOptions.heading
            ) {
                // As with the other single screens, the heading goes to singleScreen, not to the
                // screen composable.
                PhoneNumberScreen(
                    sharedViewModel = sectionOptions.sharedViewModel,
                    next = sectionOptions.next
                )
            }
        }
    ),
    /**
     * This entry receives next, success and cancelled, more callbacks than any other entry. Which
     * one fires is decided inside emailSection.
     */
    EmailAddress(
        route = "email_address_section",
        content = { navGraphBuilder, sectionOptions ->
            navGraphBuilder.emailSection(
                route = EmailAddress.route,
                success = sectionOptions.success,
                cancelled = sectionOptions.cancelled,
                next = sectionOptions.next,
                sharedViewModel = sectionOptions.sharedViewModel,
                navController = sectionOptions.navController,
                heading = sectionOptions.heading
            )
        }
    ),
    Username(
        route = "username_screen",
        content = { navGraphBuilder, sectionOptions ->
            navGraphBuilder.singleScreen(
                route = Username.route,
                heading = sectionOptions.heading
            ) {
                // Username is registered under "username_screen", and the screen advances only by
                // calling next.
                UsernameScreen(
                    sharedViewModel = sectionOptions.sharedViewModel,
                    next = sectionOptions.next
                )
            }
        }
    ),
    Password(
        route = "password_screen",
        content = { navGraphBuilder, sectionOptions ->
            navGraphBuilder.singleScreen(
                route = Password.route,
                heading = sectionOptions.heading
            ) {
                // The screen receives only the shared view model and next, so any password value
                // must reach later sections through sharedViewModel.
                PasswordScreen(
                    sharedViewModel = sectionOptions.sharedViewModel,
                    next = sectionOptions.next
                )
            }
        }
    ),
    /**
     * Declared after Password and before Join. Its content follows the same single-screen pattern.
     */
    StayInTheKnow(
        route = "stay_in_the_know_screen",
        content = { navGraphBuilder, sectionOptions ->
            navGraphBuilder.singleScreen(
                route = StayInTheKnow.route,
                heading = sectionOptions.heading
            ) {
                StayInTheKnowScreen(
                    sharedViewModel = sectionOptions.sharedViewModel,
                    next = sectionOptions.next
                )
            }
        }
    ),
    /**
     * Join receives success and cancelled but no next, so its section can report back only through
     * those two callbacks.
     */
    Join(
        route = "taa_join_section",
        content = { navGraphBuilder, sectionOptions ->
            navGraphBuilder.joinSection(
                route = Join.route,
                success = sectionOptions.success,
                cancelled = sectionOptions.cancelled,
                sharedViewModel = sectionOptions.sharedViewModel,
                navController = sectionOptions.navController,
                heading = sectionOptions.heading
            )
        }
    )
}
