/*
 * After the title screen finishes init, finds its widget list by reflection and disables each
 * button whose label reads as multiplayer or realms, replacing that label with a red notice. The
 * list is found first by scanning the screen's direct superclass for List fields whose first
 * element has a class name containing "Button", then by trying fixed field names in order. Only
 * that one superclass's declared fields are searched. Exceptions reaching the outer block are
 * printed, and buttons already changed stay changed.
 */
package com.example.mixin;

import java.lang.reflect.Field;
import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.client.gui.screens.TitleScreen")
public abstract class TitleScreenMixin {

    @Inject(method = "init", at = @At("TAIL"))
    private void onInit(CallbackInfo ci) {
        try {
            Object screenInstance = this;
            List<?> widgetsList = null;

            // Strategia Dinamica: Cerca qualsiasi campo di tipo 'List' nella superclasse dello schermo
            for (Field field : screenInstance.getClass().getSuperclass().getDeclaredFields()) {
                // The type must equal List exactly, so fields declared as a List subtype are
                // skipped.
                if (field.getType().equals(List.class)) {
                    field.setAccessible(true);
                    List<?> list = (List<?>) field.get(screenInstance);
                    // Verifica che la lista contenga elementi e che il primo sia un Button (dal nome della classe)
                    if (list != null && !list.isEmpty() && list.get(0).getClass().getName().contains("Button")) {
                        // Only element 0 is checked, so a list that starts with a non-button
                        // widget is passed over even if it holds buttons.
                        widgetsList = list;
                        break;
                    }
                }
            }

            // Fallback: se la ricerca dinamica fallisce, usiamo i nomi noti dei campi
            if (widgetsList == null) {
                // The first name that exists and holds a non-null list wins, even if that list is
                // empty or has no buttons.
                String[] possibiliCampi = {"renderables", "children", "f_169369_", "f_96541_"};
                for (String nomeCampo : possibiliCampi) {
                    try {
                        Field field = screenInstance.getClass().getSuperclass().getDeclaredField(nomeCampo);
                        field.setAccessible(true);
                        widgetsList = (List<?>) field.get(screenInstance);
                        if (widgetsList != null) break;
                    } catch (NoSuchFieldException ignored) {}
                }
            }

            // Operazioni sui bottoni in runtime
            if (widgetsList != null) {
                Class<?> componentClass = Class.forName("net.minecraft.network.chat.Component");

                for (Object widget : widgetsList) {
                    // The match is on the runtime class name, so any class whose name contains
                    // "Button" counts.
                    if (widget.getClass().getName().contains("Button")) {
                        // Ottieni il testo del bottone
                        Object componentMessage = widget.getClass().getMethod("getMessage").invoke(widget);
                        String buttonText = (String) componentMessage.getClass().getMethod("getString").invoke(componentMessage);

                        // Lowercasing uses the default locale.
                        String lowerText = buttonText.toLowerCase();
                        // Matching covers the English and Italian labels, while the exact
                        // comparisons catch raw untranslated keys; "Multiplayer" becomes
                        // "multiplayer" and matches.
                        boolean isMultiplayer = lowerText.contains("multiplayer") || 
                                                lowerText.contains("multigiocatore") || 
                                                buttonText.equals("menu.multiplayer");
                        boolean isRealms = lowerText.contains("realms") || 
                                           buttonText.equals("menu.online");

                        if (isMultiplayer || isRealms) {
                            // Disabilita il bottone tramite riflessione sul campo "active"
                            try {
                                // getField finds only public fields, including inherited ones.
                                widget.getClass().getField("active").setBoolean(widget, false);
                            } catch (NoSuchFieldException e) {
                                // Campo offuscato come fallback
                                try {
                                    widget.getClass().getField("f_93623_").setBoolean(widget, false);
                                } catch (Exception ex) {
                                    // Ultimo fallback: scansione dei campi pubblici
                                    for (Field f : widget.getClass().getFields()) {
                                        if (f.getType().equals(boolean.class) && f.getName().equals("active")) {
                                            f.setAccessible(true);
                                            f.setBoolean(widget, false);
                                        }
                                    }
                                }
                            }

                            // Impostiamo il nuovo messaggio
                            Object newTitle;
                            if (isMultiplayer) {
                                // literal is static, so it is invoked with a null receiver.
                                newTitle = componentClass.getMethod("literal", String.class).invoke(null, "§cMultiplayer Does Not Work With MyMod");
                            } else {
                                newTitle = componentClass.getMethod("literal", String.class).invoke(null, "§cRealms Dosen't Work With MyMod");
                            }
                            
                            // setMessage is looked up with the exact Component parameter type.
                            widget.getClass().getMethod("setMessage", componentClass).invoke(widget, newTitle);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
