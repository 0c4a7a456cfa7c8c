// Stand-in for Minecraft 1.20.1 (MutableComponent): a chat text and its styles
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final List<ChatFormatting> styles = new ArrayList<>();
    MutableComponent(String text) { this.text = text; }
    public MutableComponent m_130944_(ChatFormatting... formats) { styles.addAll(List.of(formats)); return this; }
    public MutableComponent m_130940_(ChatFormatting format) { return m_130944_(format); }
    @Override public String getString() { return text; }
}
