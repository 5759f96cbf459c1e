/*
 * Checks an email-like string loosely: a character before the first @, then at least one character
 * before the next dot, then at least one character after that dot.
 */
package app.sylatix.mobile.Functions;

public class ValidationFunctions {

    public static boolean IsEmailValid (String text)
    {
        boolean isValid = false;

        if (text != null && !text.equals("") && text.contains("@") && text.indexOf("@") != 0)
        {
            int atIndex = text.indexOf("@");

            String emailEnd = text.substring(atIndex);

            if (emailEnd.contains(".") && emailEnd.indexOf(".") > 1)
            {
                int dotIndex = emailEnd.indexOf(".");

                String emailEnd2 = emailEnd.substring(dotIndex);

                if (emailEnd2.length() > 1)
                    isValid = true;
            }
        }

        return isValid;
    }

}
