/*
 * Keeps a JavaScript program as a string and injects it into an Android WebView. Once injected,
 * the script adds a floating download button to Reddit post pages, reads the post's media from the
 * page's elements, and passes it as JSON to a page object named RedditDownloader. The object and
 * the script text are shared state: refreshScript swaps the text held in downloadScript, and
 * runScript injects whatever text is there when it is called. So refreshScript has to run before
 * runScript for a remote script to reach a page; pages that already have a script keep it.
 */
package com.ixrovel.video.downloader.js

import android.webkit.WebView
import com.ixrovel.themelibrary.RemotConfigUtils

/**
 * A singleton, so downloadScript is one value for the whole process and every WebView handed to
 * runScript gets the same script.
 */
object RedditJs {
    /**
     * The bundled script builds a 50x50 image button fixed 10px from the right and 20px from the
     * bottom. getLinkFromDOM takes the first element matching the player, lightbox or gallery
     * selectors. If none matches, it falls back to the image inside shreddit-post. Every branch
     * returns an array of items with type, thumb and variants. Image srcsets are parsed the same
     * way each time. For example, "a.jpg 320w, b.jpg 640w" splits on commas, then on spaces.
     * parseInt("640w") gives 640. Sorting by descending width makes b.jpg the 640p download
     * variant and a.jpg the thumb. For players, duration comes from seconds times 1000.
     */
    private const val DEFAULT_SCRIPT = " \n" +
            "\n" +
            "const downloadBtn = document.createElement(\"div\");\n" +
            "const imgNode = document.createElement(\"img\");\n" +
            "imgNode.setAttribute(\"class\", \"download-btn\");\n" +
            "imgNode.setAttribute(\n" +
            "  \"src\",\n" +
            "  \"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAMkAAADJCAYAAACJxhYFAAAACXBIWXMAAC4jAAAuIwF4pT92AAAMAElEQVR4nO2dPW8kSRmAy7srIFobIz4FrIMhYBIbAkQA2rkEQbS+iIydTQhIbvYPnCz+wNnJSUQ3JkNCOu8vOFsiIMMjIV/iwBYSCWLYWXE6CXRnVPhtu+ejp6u7q7rr43mkkXel3Z7u9jzzflR11cbNzY0CgGIecG8A1vOI++OOaa+/o5TKv7aUUnu5N9R/3jQ8gWul1FXu76fy81wp9Vr/3L68eO37PQkR0i0LiAx78hqIDLsdnc6ZyHQlIiFPQ5CkBtNefyAyDCpGg664zoTRP7cvL849P1+vQBIDpr2+FmFfpHjq/QmXM1NKnYg4WpqrpgeMGSQpYNrr74sY+wFEiqZMlFJjLQ7CLIMkORITowiEWSB5SSSVGsorVTGK0E2A8fblxdjP02uHZCWZ9vpailGHXaiQmEl0OUwxuiQlybTX3xIxRkSN2rwSWU4dHd87kpBExjEOlFLPPTidWDgTWU5iv9CoJUGOVtBjMKOYZYlSEuToBB1ZDmJMw6KShJrDC7Qsw5gK/GgkkW7VIXJ4w5FEluDnjQUviYxzHEYyXSQ2ZlKvBD3OEqwkklrpuuMdD04H1hN0ChbkQ1cyC/ccQYJBR/nzaa8/CvHkg4okRI8oCC6qBCOJ1B5jppFEwUxECWJsJQhJJEy/58GpgF2OpbD3ugPmtSSSXuno8cyD0wE36Kn5+z6nX94W7pJenSJI9OxKUb/v64V6KYncsFPqj2TQA8Af+tr98i7dkpHzDzw4FeiG4+3Li6FP994rSaa9/phJiSBt4n1fCnpvJEEQWEAX9AMfROlcEulgUX/AKiYyntLpOmGdSoIgYMBMIkpnonTW3UIQMER3vk5lSKATOpEEQaAinYrSerqFINAAnXrttT0630UkQRCoi44oJ/JF2xqtSiJtXgSBJuxK6tWaKK1JwjgIWGRXVsVvhVYkkakmCAI2eSpfvM5xXrjLZMUP+XiAI164XmjCqSS56e4s8wMuecvlonjOJKHVCy3itDXssiY5RBBoiU2XhbwTSeThGQp1aJPdaa9/6OL9rKdbUof8xepBAcx52/YqLFYloQ4BD9D1yY7N51Bsp1sHCAIdsykr7FjDWiSRpUc/4hMCnmAt7bIiiaRZ+qGYJ37cHwB7aZetdGuEIOAZ1tKuxpGEbhZ4TuPReBuRxElvGsAS46bT6htJIrN72WEKfOaJlAO1qZ1uiZ1XTF6EAGg0t+tRg+tjh9sVfOFXP1Ff+vnbnb3/Z5d/VZ+8yyqxC2zKGF6t5VNrSSL7pAe5tZdrHn79G+rRj34R90WGyXM9t6vO+l11a5IDoggESK0mU2VJJIowwxdC5KnMDKlEnUhywMcDAqby57eSJEQRiIDK0aRqJCGKQAxU6nIZSyLjIt7uawdQgeeSFRlRJZIwLgIxYZwVVZHEq33sABqybzqny0gSmaPFVHiIiU3TL37TSEIUgRgxmjVSKokUOMz0hRh5YtIONokkzNGCmCnNkkwkoe0LMVNawK+VRFaEp2CHmNksCwRlkYQoAimAJAAlPFuXchVKIqkWI+yQCoUBYV0kqTzvHiBgaklCqgUpURgUVkoiC87R1YKU2CwaWCyKJKRakCIrsyckAbiHSAJQwu6qVvCSJFKP0PqFVFkKEKsiCVEEUmZv8dpXSbL0jwASgkgCUMLSs1NzkkjRwvgIJI3U5XcsRhJSLYAFD5AEYJm5NbkWJTFesAsgYubqciIJwDJzwWJxE58kIsmD72+pB9/5qpNjP/zmt50c15SNx19Wj372PSfHvnnzifrsz393cmzPmGteze2ZOO31m+1XHQgPf/wt9fj9P6iNx19J4XKt8e/f/lr95/d/iuRqSvlBtivWXbpVZQHh0NHfhm9+80t18+afqVxyYxITRHM3hytfkyRVtCOKOQkKovL1eV6SRhvChwiilJOoIKookiTZ2UKUYhIWRBVJkiyIskzigqiidCtpEOUeBJknL0nys38RBUFWQSRZIGVREGSOu24vkqwgRVEQZIm7UXckKSAlURBkPUiyhhREQZBykKSEmEVBEDOQxIAYRUEQc5DEkJhEQZBqIEkFYhAFQaqDJBUJWRQEqQeS1CBEURCkPkhSk5BEQZBazLL/lJfkPIxz94cQREGQ2tz5kJfkdTjn7w8+i4IgdiDdsoCPoiCIPfKSXIV+MV3ikygIYoU7H5DEIj6IgiDWWCkJNYkFuhQFQaxy58OdJNlCXNCcLkRBEOus7G6pfG8YmtGmKAjihOVIIhBNLNKGKAjihnxmtSgJxbtlXIqCIM64zh8YSVrAhSgI4pQ5DxYlOY3jGv3DpigI4py5soNI0iI2REGQViiWZPvy4ooOl1uaiIIgrbE2kig6XO6pIwqCtMfimOEqSahLWqCKKAjSKmeLb4YkHWIiCoK0zlImRbrVMetEQZBOWAoSS5JsX17o4fhJtLfAQ1aJgiCdUS6JQMrVMnlREKQzJhIk5ljcxz3jRCn1TvS3xDO0KP/64U9Tvw1dsjI4rIwk25cXRBJIEXNJhFd8TCAlti8vTlZd7jpJVv4HgEgpDApIAnBL4ee9UBJawZAY1SURDvmkQAK8WtX6zShqAWdouz6I6R5tfO2L6uHedz04kzD5/G//UJ9/HN3COmtLi7WSaLumvb4uaJ5ZP62O0II8fp/GXV0+/d276tOP/xjmya9mViaJyTKnFPAQMyfrUi1lIsn25cWYB7EgYsZll2a6YHbpgQAC5NpkdompJHS5IEaMPtdGksiz71S7EBMz0wypyv4kRBOIiXFZwZ5hLInkbtcG/xQgBIy/9KvudHXArx8i4FhKCCMqSSLtYKIJhE6lL/s6eyYSTSBkKkURVUcSogkETuUv+bq77xJNIEQqRxFVVxKiCQRKrS/3sqny6xgqpT4K7V7pqd56JivU47+TYJ/DO6oTRTQbNzc3td912uvrsZOntQ8A0A56dH3HdPBwkbo1ScaQXzIEwEFdQVRTSSR8HfEpAY/RqzI2mlLVNJIoKYYo4sFXGmc7jSWRMDbiIwIecrS4IU8dbESSbOU7ptKDT1zbGs+zIokw5DFf8Ihhk2I9jzVJ5ITodoEPHNlc9N1mJMnSrmObxwSoyMT2tCmrkggjul3QIdbSrAzrksgJ7ts+LoABL210sxZxEUmyfbBfujg2QAHHTQcNi3AiiboV5ZD6BFpi4nKszpkkwojtG8AxMxd1SJ5Gs4BNmPb6O7I3/KbTN4JUecv1Hp+uI0k2CXLAQCM44EUbm+A6l0TdF/LM7wKbHMkTss5xnm7lmfb6w9g2BYJO0J2s1mZ3tBJJMsR8nj+BJrQqiGpbEnUryojWMNTEaau3iNYlUbeiDBEFKqIFGbhs9RbRiSQKUaAanQmiupREIQqYcdalIKrt7lYR015fF/TPOz8R8I3Wi/RVdBpJMuRGvPDhXMAbvBBE+SKJum8PIwoomfLuzVOuXqRbeaa9/p5S6pS5Xkmipy6N2hpJN8U7SdT9pEj9KPCuB6cD7TCTAt36Q1NN8SbdypObFMkyRWkwkbV6vRNE+RpJ8kx7fT3C+p4/ZwSWOZJZGN7ivSTqVpSB7Ln9xIPTATtkD0ud+H4/vUy3FpFnBvZIv6JBDxDuhSCICiWS5JHp9od0v4LlpasFG1wRnCTqvvs1ZgOhoDiT9q6Xxfk6gpQkg6gSBDPZRCeo6JEnaEnUrShbIgpzv/zjlUSPWnsV+kLwkmRIB+yAFMwLJiKH80Ua2iAaSTIkBTugXdwJ15JaeTWtpCnRSZIx7fUP5FFP6hX3zCTlPezyuQ9XRCuJuq9XRsjijKjlyIhakoycLEPSMCtcixzjmOXISEKSPFKzjJhhXIszESOqmqOM5CTJkG7YkNZxKTN5bOEwxIFAGyQrSYakYkN5EV3umUhKdZJCSrWO5CXJI09FDmWnrhRrl4lM9zkJfQDQJkhSgAizL6+YI8yZpFOIUQCSGCAp2b48LTkIPMpMZA2B/79ST6VMQJIayCzkgTzjsufxVJiZbKB0mv1EiuogiSUkPdOvTKCtltM0nTZdyUsLcU76ZAckcYykanvyLoPcu+3IyxT9wc+iQCaDimUSoc8gCUAJQTzjDtAZSqn/AaoQkH1OpVtgAAAAAElFTkSuQmCC\"\n" +
            ");\n" +
            "imgNode.setAttribute(\"width\", \"50\");\n" +
            "imgNode.setAttribute(\"height\", \"50\");\n" +
            "imgNode.setAttribute(\n" +
            "  \"style\",\n" +
            "  \"position: fixed;right: 10px;bottom: 20px;cursor: pointer;\"\n" +
            ");\n" +
            "downloadBtn.appendChild(imgNode);\n" +
            "function getLinkFromDOM() {\n" +
            "  let mediaDetails;\n" +
            "  const mediaElement = document.querySelector(\n" +
            "    \"shreddit-player, shreddit-player-2, shreddit-media-lightbox-listener, gallery-carousel\"\n" +
            "  );\n" +
            "  if (!mediaElement) {\n" +
            "    const mediaElement = document.querySelector(\"shreddit-post\");\n" +
            "    const postElement = mediaElement?.querySelector(\n" +
            "      \"img.media-lightbox-img, img.post-media-img\"\n" +
            "    );\n" +
            "    const srcset = postElement?.getAttribute(\"srcset\");\n" +
            "    if (!srcset) {\n" +
            "      mediaDetails = null;\n" +
            "      return;\n" +
            "    }\n" +
            "    const sources = srcset\n" +
            "      .split(\",\")\n" +
            "      ?.map((src) => {\n" +
            "        const [url, width] = src?.trim()?.split(\" \");\n" +
            "        return { url, width: parseInt(width) };\n" +
            "      })\n" +
            "      ?.sort((a, b) => b.width - a.width);\n" +
            "    mediaDetails = [\n" +
            "      {\n" +
            "        type: \"photo\",\n" +
            "        thumb: sources[sources.length - 1]?.url,\n" +
            "        duration: null,\n" +
            "        has_audio: null,\n" +
            "        variants: [\n" +
            "          {\n" +
            "            bitrate: null,\n" +
            "            content_type: \"image/jpg\",\n" +
            "            quality: sources[0]?.width ? sources[0].width + \"p\" : \"JPG\",\n" +
            "            url: sources[0]?.url,\n" +
            "          },\n" +
            "        ],\n" +
            "      },\n" +
            "    ];\n" +
            "    return mediaDetails;\n" +
            "  } else {\n" +
            "    if (mediaElement.tagName.toLowerCase() === \"shreddit-player\" || mediaElement.tagName.toLowerCase() === \"shreddit-player-2\") {\n" +
            "      const packagedMediaJson = mediaElement.getAttribute(\n" +
            "        \"packaged-media-json\"\n" +
            "      );\n" +
            "      if (!packagedMediaJson) {\n" +
            "        mediaDetails = null;\n" +
            "        return;\n" +
            "      }\n" +
            "      const mediaJson = JSON.parse(packagedMediaJson);\n" +
            "      mediaDetails = [\n" +
            "        {\n" +
            "          type: \"video\",\n" +
            "          thumb:\n" +
            "            mediaElement.parentNode\n" +
            "              ?.querySelector(\"link\")\n" +
            "              ?.getAttribute(\"href\") || null,\n" +
            "          duration: mediaJson?.playbackMp4s?.duration * 1000 || null,\n" +
            "          variants:\n" +
            "            mediaJson?.playbackMp4s?.permutations.map((variant) => {\n" +
            "              return {\n" +
            "                bitrate: null,\n" +
            "                content_type: \"video/mp4\",\n" +
            "                quality: variant?.source?.dimensions?.width + \"p\" || \"MP4\",\n" +
            "                url: variant?.source?.url,\n" +
            "              };\n" +
            "            }) || null,\n" +
            "        },\n" +
            "      ];\n" +
            "      return mediaDetails;\n" +
            "    } else if (\n" +
            "      mediaElement.tagName.toLowerCase() === \"shreddit-media-lightbox-listener\"\n" +
            "    ) {\n" +
            "      if (mediaElement.querySelector(\"shreddit-player\")) {\n" +
            "        const nestedMediaElement =\n" +
            "          mediaElement.querySelector(\"shreddit-player\");\n" +
            "        if (!nestedMediaElement.hasAttribute(\"gif\")) {\n" +
            "          mediaDetails = null;\n" +
            "          return;\n" +
            "        }\n" +
            "        mediaDetails = [\n" +
            "          {\n" +
            "            type: \"gif\",\n" +
            "            thumb: nestedMediaElement.getAttribute(\"poster\") || null,\n" +
            "            duration: null,\n" +
            "            variants: [\n" +
            "              {\n" +
            "                bitrate: null,\n" +
            "                content_type: \"video/mp4\",\n" +
            "                quality: \"MP4\",\n" +
            "                url:\n" +
            "                  nestedMediaElement.getAttribute(\"src\") ||\n" +
            "                  nestedMediaElement\n" +
            "                    .querySelector(\"video\")\n" +
            "                    ?.getAttribute(\"src\"),\n" +
            "              },\n" +
            "            ],\n" +
            "          },\n" +
            "        ];\n" +
            "        return mediaDetails;\n" +
            "      } else {\n" +
            "        const srcset = mediaElement\n" +
            "          .querySelector(\"div img\")\n" +
            "          ?.getAttribute(\"srcset\");\n" +
            "        if (!srcset) {\n" +
            "          mediaDetails = null;\n" +
            "          return;\n" +
            "        }\n" +
            "        const sources = srcset\n" +
            "          .split(\",\")\n" +
            "          ?.map((src) => {\n" +
            "            const [url, width] = src?.trim()?.split(\" \");\n" +
            "            return { url, width: parseInt(width) };\n" +
            "          })\n" +
            "          ?.sort((a, b) => b.width - a.width);\n" +
            "        mediaDetails = [\n" +
            "          {\n" +
            "            type: \"photo\",\n" +
            "            thumb: sources[sources.length - 1]?.url,\n" +
            "            duration: null,\n" +
            "            has_audio: null,\n" +
            "            variants: [\n" +
            "              {\n" +
            "                bitrate: null,\n" +
            "                content_type: \"image/jpg\",\n" +
            "                quality: sources[0]?.width ? sources[0].width + \"p\" : \"JPG\",\n" +
            "                url: sources[0]?.url,\n" +
            "              },\n" +
            "            ],\n" +
            "          },\n" +
            "        ];\n" +
            "        return mediaDetails;\n" +
            "      }\n" +
            "    } else if (mediaElement.tagName.toLowerCase() === \"gallery-carousel\") {\n" +
            "      const imagesListNode = mediaElement.querySelectorAll(\"ul li\");\n" +
            "      if (!imagesListNode) {\n" +
            "        mediaDetails = null;\n" +
            "        return;\n" +
            "      }\n" +
            "      const imagesList = Array.from(imagesListNode);\n" +
            "      if (!imagesList) {\n" +
            "        mediaDetails = null;\n" +
            "        return;\n" +
            "      }\n" +
            "      mediaDetails = imagesList.map((image) => {\n" +
            "        const srcset =\n" +
            "          image.querySelector(\"img\")?.getAttribute(\"srcset\") ||\n" +
            "          image.querySelector(\"img\")?.getAttribute(\"data-lazy-srcset\");\n" +
            "        if (!srcset) {\n" +
            "          mediaDetails = null;\n" +
            "          return;\n" +
            "        }\n" +
            "        const sources = srcset\n" +
            "          .split(\",\")\n" +
            "          ?.map((src) => {\n" +
            "            const [url, width] = src?.trim()?.split(\" \");\n" +
            "            return { url, width: parseInt(width) };\n" +
            "          })\n" +
            "          ?.sort((a, b) => b.width - a.width);\n" +
            "        return {\n" +
            "          type: \"photo\",\n" +
            "          thumb: sources[sources.length - 1]?.url,\n" +
            "          duration: null,\n" +
            "          has_audio: null,\n" +
            "          variants: [\n" +
            "            {\n" +
            "              bitrate: null,\n" +
            "              content_type: \"image/jpg\",\n" +
            "              quality: sources[0]?.width ? sources[0].width + \"p\" : \"JPG\",\n" +
            "              url: sources[0]?.url,\n" +
            "            },\n" +
            "          ],\n" +
            "        };\n" +
            "      }).filter((item) => item);\n" +
            "      return mediaDetails;\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "function createDownloadButton(body) {\n" +
            "  const btnClone = downloadBtn.cloneNode(true);\n" +
            "  btnClone.addEventListener(\"click\", (event) => {\n" +
            "    event.preventDefault();\n" +
            "    const mediaDetails = getLinkFromDOM();\n" +
            "    if (!mediaDetails) {\n" +
            "      RedditDownloader.instagramPostJson(\"\");\n" +
            "      console.log(JSON.stringify(\"\"));\n" +
            "      return;\n" +
            "    }\n" +
            "     RedditDownloader.instagramPostJson(JSON.stringify(mediaDetails),\"Reddit\");\n" +
            "    console.log(JSON.stringify(mediaDetails));\n" +
            "  });\n" +
            "  if (!body.parentNode.querySelector(\".download-btn\")) {\n" +
            "    body.parentNode.appendChild(btnClone);\n" +
            "  }\n" +
            "}\n" +
            "function addDownloadButtonToPage() {\n" +
            "  const body = document.querySelector(\"body\");\n" +
            "  if (validateUrl()) {\n" +
            "    createDownloadButton(body);\n" +
            "  } else {\n" +
            "    const downloadBtn = document.querySelectorAll(\".download-btn\");\n" +
            "    if (downloadBtn) {\n" +
            "      downloadBtn.forEach((element) => {\n" +
            "        element.remove();\n" +
            "      });\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "function validateUrl() {\n" +
            "  const currentUrl = window.location.href;\n" +
            "  if (!currentUrl.includes(\"/comments/\")) {\n" +
            "    return false;\n" +
            "  }\n" +
            "  return true;\n" +
            "}\n" +
            "window.addEventListener(\"popstate\", addDownloadButtonToPage);\n" +
            "window.addEventListener(\"hashchange\", addDownloadButtonToPage);\n" +
            "[\"pushState\", \"replaceState\"].forEach((name) => {\n" +
            "  const original = history[name];\n" +
            "  history[name] = function () {\n" +
            "    const result = original.apply(history, arguments);\n" +
            "    window.dispatchEvent(new Event(name));\n" +
            "    return result;\n" +
            "  };\n" +
            "});\n" +
            "window.addEventListener(\"pushState\", addDownloadButtonToPage);\n" +
            "window.addEventListener(\"replaceState\", addDownloadButtonToPage);\n" +
            "addDownloadButtonToPage();\n" +
            "        \n" +
            "         "

    /**
     * Starts as the bundled script and is read fresh on each runScript call. It is public, so
     * besides refreshScript any caller can replace it, and the replacement only affects later
     * injections.
     */
    var downloadScript = DEFAULT_SCRIPT

// Injects the download button script into the page and hooks it to window.onload
fun runScript(webView: WebView?){
    // The script declares top-level consts such as downloadBtn. Wrapping it in a function scopes
    // them, so injecting it again into the same page does not throw a redeclaration error. Each
    // run wraps history.pushState and replaceState so they dispatch a window event of the same
    // name. Together with the popstate and hashchange listeners, this makes in-page navigation
    // call addDownloadButtonToPage again. That function shows the button only when the URL
    // contains "/comments/" and removes every .download-btn otherwise. createDownloadButton
    // appends a clone only when no .download-btn exists, so repeated runs or events still leave
    // one button.
    webView?.evaluateJavascript(("javascript:  (function prepareRedditVideo() {   " + downloadScript + "     })()"), null)
    // Assigning window.onload makes the script run once more when the page's load event fires,
    // covering the case where the page's elements were not there yet at the first injection.
    // Assigning the property replaces any handler the page had set through window.onload, but not
    // listeners added with addEventListener. Clicking the button calls
    // RedditDownloader.instagramPostJson with the media JSON and "Reddit", or with an empty string
    // when getLinkFromDOM finds nothing.
    webView?.evaluateJavascript("javascript:window.onload=function prepareRedditVideo() { " + downloadScript + " };",null)
}

    // Loads the script from remote config, falling back to the bundled one
    fun refreshScript(){
        // Reads the config key "reddit_download_script" and stores the result for the next
        // runScript call. Pages already injected are not updated, so a WebView must run runScript
        // again to pick up the new text. Because DEFAULT_SCRIPT is passed as the default,
        // downloadScript keeps a usable script when the key gives no value.
        downloadScript=RemotConfigUtils.getConfigStringOrDefault("reddit_download_script", DEFAULT_SCRIPT)
    }

}
