package org.bukkit;

/**
 * Stand-in for the Bukkit API's ChatColor, not the real one: the colours the plug-in uses, each
 * written as the section sign and its code.
 */
public enum ChatColor
{
    AQUA('b'), GRAY('7'), GREEN('a'), RED('c'), WHITE('f'), YELLOW('e'), BOLD('l');

    private final char code;

    ChatColor(char code){
        this.code = code;
    }

    /**
     * Turns each altColorChar that stands before a colour or format code into the section sign,
     * and the code into lower case. Any other altColorChar stays as it is.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate){
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) > -1) {
                chars[i] = '\u00A7';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }

    @Override
    public String toString(){
        return "\u00A7" + code;
    }
}
